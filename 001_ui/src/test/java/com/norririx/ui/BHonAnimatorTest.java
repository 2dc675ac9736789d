/*
 * Unit tests for BHonAnimator that build it from solid-colour 10 by 10 PNG frames in a temporary
 * folder and start it the way a host would. They check what it paints by rendering it into a 30 by
 * 30 picture and reading single pixels. Time moves only when a test calls animate(), and repaint
 * requests are read through takeRepaint(), which clears the flag it returns.
 */
package com.norririx.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.baja.gx.BImage;
import javax.baja.gx.Graphics;
import javax.baja.sys.Property;
import javax.baja.ui.BWidget;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BHonAnimatorTest
{
  /**
   * JUnit makes a fresh folder for each test and deletes it, frame files included, afterwards.
   */
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  static final Color GREY = Color.GRAY;

  /**
   * Writes a solid-colour 10 by 10 PNG to a new temp file and returns an image of its path; the
   * file is read only when something syncs the image.
   */
  BImage png(Color c) throws Exception
  {
    BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) img.setRGB(x, y, c.getRGB());
    File f = dir.newFile();
    ImageIO.write(img, "png", f);
    return BImage.make(f.getPath());
  }

  /** An animator on a 30 by 30 widget with the inactive image grey and these frames. */
  BHonAnimator animator(int interval, Color... frames) throws Exception
  {
    BHonAnimator a = new BHonAnimator();
    a.setImageInactive(png(GREY));
    // Frame i goes into the static Property field named image followed by 2*i, found by
    // reflection, so three frames fill image0, image2 and image4.
    for (int i = 0; i < frames.length; i++) a.set((Property)BHonAnimator.class.getField("image" + 2 * i).get(null), png(frames[i]), null);
    a.setIntervalMillis(interval);
    return a;
  }

  /**
   * Same start sequence Example.animate uses: started, preferred size, then a fixed 30 by 30 size
   * and layout.
   */
  static void start(BHonAnimator a)
  {
    a.started();
    a.computePreferredSize();
    a.setSize(30, 30);
    a.doLayout(null);
  }

  /** The colour painted at (x, y). */
  static Color at(BHonAnimator a, int x, int y)
  {
    // A new picture on each call starts black, so nothing from an earlier paint remains.
    BufferedImage pic = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
    a.paint(new Graphics(pic.createGraphics()));
    return new Color(pic.getRGB(x, y));
  }

  static Color centre(BHonAnimator a) { return at(a, 15, 15); }

  @Test public void stepsThroughFramesAndWraps() throws Exception
  {
    BHonAnimator a = animator(0, Color.RED, Color.GREEN, Color.BLUE);
    start(a);
    assertEquals(10, a.getPreferredWidth(), 0);
    assertEquals(10, a.getPreferredHeight(), 0);
    assertEquals(Color.RED, centre(a));
    assertEquals(Color.RED, at(a, 10, 10));
    // The frame is expected centred: offset (30 - 10) / 2 = 10, so pixels 10 to 19 are red and (9,
    // 9) stays black.
    assertEquals(Color.BLACK, at(a, 9, 9));
    // Each animate is expected to move one frame and ask a repaint; after blue it wraps back to
    // red.
    for (Color c : new Color[] { Color.GREEN, Color.BLUE, Color.RED })
    {
      a.animate();
      assertTrue(a.takeRepaint());
      assertEquals(c, centre(a));
    }
  }

  @Test public void waitsForTheInterval() throws Exception
  {
    // With a 100 second interval the first animate still advances to green, but a second one right
    // after must not ask a repaint.
    BHonAnimator a = animator(100000, Color.RED, Color.GREEN);
    start(a);
    a.animate();
    assertTrue(a.takeRepaint());
    a.animate();
    assertFalse(a.takeRepaint());
    assertEquals(Color.GREEN, centre(a));
  }

  @Test public void drawsTheInactiveImageUnlessEnabledActiveAndAnimated() throws Exception
  {
    BHonAnimator a = animator(0, Color.RED, Color.GREEN);
    // Grey is expected while inactive, while disabled, or with a single frame; reactivating shows
    // frames again after bindingsChanged and an animate.
    a.setActive(false);
    start(a);
    a.animate();
    assertFalse(a.takeRepaint());
    assertEquals(GREY, centre(a));
    a.setActive(true);
    a.bindingsChanged();
    a.animate();
    assertEquals(Color.GREEN, centre(a));

    a = animator(0, Color.RED, Color.GREEN);
    a.setBoolean(BWidget.enabled, false, null);
    start(a);
    assertEquals(GREY, centre(a));

    a = animator(0, Color.RED);
    start(a);
    assertEquals(GREY, centre(a));

    // With no frames the test expects a 50 by 50 preferred size.
    a = animator(0);
    start(a);
    assertEquals(50, a.getPreferredWidth(), 0);
    assertEquals(50, a.getPreferredHeight(), 0);
  }

  @Test public void loadsAsyncBehindTheInactiveImage() throws Exception
  {
    BHonAnimator a = animator(0, Color.RED, Color.GREEN);
    a.setLoadAsync(true);
    // Holding the first frame keeps the loader thread from syncing it until the check is done.
    synchronized (a.getImage0())
    {
      start(a);
      assertEquals(GREY, centre(a));
    }
    // Polls up to 300 times at 10 ms, about 3 seconds, for the frames to load.
    for (int i = 0; i < 300 && centre(a).equals(GREY); i++)
    {
      Thread.sleep(10);
      a.animate();
    }
    assertNotEquals(GREY, centre(a));
  }
}
