// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.gx;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/** An image of a PNG file, read by sync(); NULL has size 0 and draws nothing. */
public final class BImage
{
  public static final BImage NULL = new BImage(null);

  private final String path;
  BufferedImage image;

  private BImage(String path) { this.path = path; }

  public static BImage make(String path) { return new BImage(path); }

  public boolean isNull() { return path == null; }

  /** Reads the file once, whichever thread asks first; returns this image. */
  public synchronized BImage sync()
  {
    if (image == null && path != null)
      try { image = ImageIO.read(new File(path)); }
      catch (IOException e) { throw new UncheckedIOException(e); }
    return this;
  }

  public double getWidth() { return image == null ? 0 : image.getWidth(); }
  public double getHeight() { return image == null ? 0 : image.getHeight(); }
}
