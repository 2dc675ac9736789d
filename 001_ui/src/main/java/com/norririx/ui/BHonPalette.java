package com.norririx.ui;

import java.util.ArrayList;
import java.util.Arrays;

import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is used to create palette folders.
 */
public class BHonPalette 
  extends BComponent
{


//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////
   
	/**
  * Get the {@code Type}.
  */
public Type getType() { return TYPE; }

 public static final Type TYPE;
 static { TYPE = Sys.loadType(BHonPalette.class); }
 
 /**
  * Nav children plus the objects that the BOrd children resolve to.
  */
 @Override
 public BINavNode[] getNavChildren()
 {
     // Starts with the normal nav children so ordinary child components still show in the palette
     // tree.
     ArrayList list = new ArrayList(Arrays.asList(super.getNavChildren()));
	     // Each BOrd child is resolved relative to this component and added as an extra nav child
	     // after the normal ones.
	     BOrd[] ords = (BOrd[])getChildren(BOrd.class);
	     for (int i=0; i<ords.length; ++i)
	       list.add(ords[i].get(this));

	     // Every resolved ord must be a BINavNode; any other object makes toArray throw
	     // ArrayStoreException.
	     return (BINavNode[])list.toArray(new BINavNode[list.size()]);
 }
    
}
