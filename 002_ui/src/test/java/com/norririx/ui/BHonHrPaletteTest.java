/*
 * Checks that BHonHrPalette lists its child components first and then, in child order, what each
 * BOrd child resolves to relative to the palette.
 */
package com.norririx.ui;

import static org.junit.Assert.*;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;

import org.junit.Test;

public class BHonHrPaletteTest
{
  @Test public void listsChildrenThenWhatTheOrdsResolveTo()
  {
    BComponent root = new BComponent(), kit = new BComponent(), far = new BComponent(), local = new BComponent();
    BHonHrPalette palette = new BHonHrPalette();
    root.add("Kit", kit);
    kit.add("Far", far);
    root.add("Palette", palette);
    // ../Kit/Far climbs from the palette to root, then down to far.
    palette.add("ord1", BOrd.make("slot:../Kit/Far"));
    palette.add("Local", local);
    palette.add("ord2", BOrd.make("slot:../Kit"));
    assertArrayEquals(new Object[] { local, far, kit }, palette.getNavChildren());

    // ord3 names the palette's own ord1 child, a BOrd rather than a nav node, so building the nav
    // array is expected to fail.
    palette.add("ord3", BOrd.make("slot:ord1"));
    assertThrows(ArrayStoreException.class, palette::getNavChildren);
  }
}
