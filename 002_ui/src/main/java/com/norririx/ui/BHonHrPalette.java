/*
 * A palette component whose nav tree shows its normal children, followed by whatever its BOrd
 * children resolve to.
 */
package com.norririx.ui;

import java.util.ArrayList;
import java.util.Arrays;

import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BHonHrPalette extends BComponent
{

  /**
   * Returns the default nav children followed by the objects
   * that the child ords resolve to.
   */
  public BINavNode[] getNavChildren()
  {
    // Copied into an ArrayList because Arrays.asList is fixed-size and could not take the added
    // entries.
    ArrayList list = new ArrayList( Arrays.asList( super.getNavChildren() ) );

    // Each ord is resolved against this component and appended in child order.
    for( BOrd ord : (BOrd[])getChildren( BOrd.class ) )
      list.add( ord.get( this ) );

    // Every resolved object must be a BINavNode, or toArray cannot store it.
    return (BINavNode[])list.toArray( new BINavNode[ list.size() ] );
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BHonHrPalette.class);
  public Type getType() { return TYPE; }

}
