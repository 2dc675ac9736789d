// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.gx;

import java.awt.Graphics2D;

public final class Graphics
{
  private final Graphics2D g;

  public Graphics(Graphics2D g) { this.g = g; }

  public void drawImage(BImage img, double x, double y)
  {
    if (img.image != null) g.drawImage(img.image, (int)Math.round(x), (int)Math.round(y), null);
  }
}
