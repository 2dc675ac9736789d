// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.ui;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BWidget extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);
  public boolean getEnabled() { return getBoolean(enabled); }

  private double width, height, preferredWidth, preferredHeight;
  private boolean repaintAsked;

  public void repaint() { repaintAsked = true; }

  /** For the host: whether a repaint was asked since it last looked. */
  public boolean takeRepaint()
  {
    boolean asked = repaintAsked;
    repaintAsked = false;
    return asked;
  }

  public void setPreferredSize(double w, double h) { preferredWidth = w; preferredHeight = h; }
  public double getPreferredWidth() { return preferredWidth; }
  public double getPreferredHeight() { return preferredHeight; }

  /** Set by the host's layout. */
  public void setSize(double w, double h) { width = w; height = h; }
  public double getWidth() { return width; }
  public double getHeight() { return height; }
}
