// The host's part: creates the module's classes, sets them going and shows what they do.
import java.awt.image.BufferedImage;
import java.io.File;

import javax.baja.gx.BImage;
import javax.baja.gx.Graphics;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.imageio.ImageIO;

import com.norririx.ui.BHonAnimator;

public class Example
{
  public static void main(String[] args) throws Exception
  {
    // The first argument chooses the mode: animate, or anything else for palette.
    if (args[0].equals("animate")) animate(args);
    else palette(args);
  }

  /** animate OUT_DIR NAME=VALUE...: runs the animator for 2 seconds, saving a picture at each repaint. */
  static void animate(String[] args) throws Exception
  {
    BHonAnimator animator = new BHonAnimator();
    // Arguments from the third on are NAME=VALUE; splitting with limit 2 keeps any further = in
    // the value. NAME must be a public static Property field of BHonAnimator: image names take a
    // PNG path, intervalMillis an int, anything else a boolean, such as active=false.
    for (int i = 2; i < args.length; i++)
    {
      String[] nameValue = args[i].split("=", 2);
      Property p = (Property)BHonAnimator.class.getField(nameValue[0]).get(null);
      if (nameValue[0].startsWith("image")) animator.set(p, BImage.make(nameValue[1]), null);
      else if (nameValue[0].equals("intervalMillis")) animator.setInt(p, Integer.parseInt(nameValue[1]), null);
      else animator.setBoolean(p, Boolean.parseBoolean(nameValue[1]), null);
    }
    animator.started();
    animator.computePreferredSize();
    System.out.println("preferred size " + animator.getPreferredWidth() + " x " + animator.getPreferredHeight());
    // Lays the widget out at twice its preferred size, so 10 by 10 frames give a 20 by 20 picture.
    animator.setSize(2 * animator.getPreferredWidth(), 2 * animator.getPreferredHeight());
    animator.doLayout(null);

    File dir = new File(args[1]);
    dir.mkdirs();
    int n = 0;
    // frame-00 shows the state before any animate call.
    save(animator, dir, n++);
    // Polls every 20 ms for 2 seconds and saves a picture only when the animator asked for a
    // repaint since the last poll.
    for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20))
    {
      animator.animate();
      if (animator.takeRepaint()) save(animator, dir, n++);
    }
  }

  static void save(BHonAnimator animator, File dir, int n) throws Exception
  {
    // %02d pads the counter, so picture 3 becomes frame-03.png.
    File file = new File(dir, String.format("frame-%02d.png", n));
    BufferedImage picture = new BufferedImage((int)animator.getWidth(), (int)animator.getHeight(), BufferedImage.TYPE_INT_RGB);
    animator.paint(new Graphics(picture.createGraphics()));
    ImageIO.write(picture, "png", file);
    System.out.println(file);
  }

  /** palette HonPalette|HonHrPalette ORD...: prints the nav children of a palette folder holding these ords. */
  static void palette(String[] args) throws Exception
  {
    BComponent root = new BComponent(), kit = new BComponent();
    // args[1] names the class without its B prefix, so HonHrPalette loads
    // com.norririx.ui.BHonHrPalette through its no-argument constructor.
    BComponent palette = (BComponent)Class.forName("com.norririx.ui.B" + args[1]).getDeclaredConstructor().newInstance();
    // Gives ords such as slot:../Kit/Animator something to resolve to.
    kit.add("Animator", new BHonAnimator());
    root.add("Kit", kit);
    root.add("Palette", palette);
    palette.add("Local", new BComponent());
    // Ords are named ord1, ord2 and so on, added after the Local child.
    for (int i = 2; i < args.length; i++) palette.add("ord" + (i - 1), BOrd.make(args[i]));
    for (BINavNode node : palette.getNavChildren()) System.out.println(node.getNavName());
  }
}
