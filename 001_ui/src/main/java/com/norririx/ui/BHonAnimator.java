/*
 * A Niagara widget that cycles through up to ten frame images on a timer and shows a separate
 * inactive image when it is not animating. started() syncs the inactive image and builds the frame
 * array through load(), either inline or on a background Loader thread. load() then calls
 * update(), which decides whether to animate and caches the frame count and interval. animate()
 * advances the frame index once the interval has passed and repaints. paint() draws the current
 * frame at the centring offsets from doLayout(), which uses the size that computePreferredSize()
 * took from the first frame.
 */
package com.norririx.ui;

import java.util.ArrayList;

import javax.baja.gx.BImage;
import javax.baja.gx.Graphics;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

/**
 * Like an animated gif
 *
 */
public class BHonAnimator 
  extends BWidget
{
	
      /**
       * Read only by update(): frames cycle only when this is true, the widget is enabled and more
       * than one frame was loaded.
       */
      public static final Property active = newProperty(0, true, null);
          
      /**
     * Slot for the <code>active</code> property.
     * @see #getActive
     * @see #setActive
     */
    public boolean getActive() { return getBoolean(active); }
    /**
     * Set the <code>active</code> property.
     * @see #getActive
     */
    public void setActive(boolean v) { setBoolean(active, v, null); }

    //  image[] slots to hold for each frame
         public static final Property imageInactive = newProperty(0, BImage.NULL, null);

    /**
    * Slot for the <code>imageInactive</code> property.
    * @see #getImageInactive
    * @see #setImageInactive
    */
    public BImage getImageInactive() { return (BImage)get(imageInactive); }
    /**
    * Set the <code>imageInactive</code> property.
    * @see #getImageInactive
    */
    public void setImageInactive(BImage v) { set(imageInactive, v, null); }

    /**
     * load() keeps only the non-null frames, in order 0 to 9, so gaps are skipped; for example,
     * setting only image0 and image3 gives a two-frame animation.
     */
    public static final Property image0 = newProperty(0, BImage.NULL, null);
       public BImage getImage0() { return (BImage)get(image0); }
       public void setImage0(BImage v) { set(image0, v, null); }
    public static final Property image1 = newProperty(0, BImage.NULL, null);
       public BImage getImage1() { return (BImage)get(image1); }
       public void setImage1(BImage v) { set(image1, v, null); }
    public static final Property image2 = newProperty(0, BImage.NULL, null);
       public BImage getImage2() { return (BImage)get(image2); }
       public void setImage2(BImage v) { set(image2, v, null); }
    public static final Property image3 = newProperty(0, BImage.NULL, null);
       public BImage getImage3() { return (BImage)get(image3); }
       public void setImage3(BImage v) { set(image3, v, null); }
    public static final Property image4 = newProperty(0, BImage.NULL, null);
       public BImage getImage4() { return (BImage)get(image4); }
       public void setImage4(BImage v) { set(image4, v, null); }
    public static final Property image5 = newProperty(0, BImage.NULL, null);
       public BImage getImage5() { return (BImage)get(image5); }
       public void setImage5(BImage v) { set(image5, v, null); }
    public static final Property image6 = newProperty(0, BImage.NULL, null);
       public BImage getImage6() { return (BImage)get(image6); }
       public void setImage6(BImage v) { set(image6, v, null); }
    public static final Property image7 = newProperty(0, BImage.NULL, null);
       public BImage getImage7() { return (BImage)get(image7); }
       public void setImage7(BImage v) { set(image7, v, null); }
    public static final Property image8 = newProperty(0, BImage.NULL, null);
       public BImage getImage8() { return (BImage)get(image8); }
       public void setImage8(BImage v) { set(image8, v, null); }
    public static final Property image9 = newProperty(0, BImage.NULL, null);
       public BImage getImage9() { return (BImage)get(image9); }
       public void setImage9(BImage v) { set(image9, v, null); }
    
      /**
       * update() copies this into interval, the minimum gap in milliseconds between frame steps in
       * animate().
       */
      public static final Property intervalMillis = newProperty(0, 100, null);
      
      /**
     * Slot for the <code>intervalMillis</code> property.
     * @see #getIntervalMillis
     * @see #setIntervalMillis
     */
    public int getIntervalMillis() { return getInt(intervalMillis); }
    /**
     * Set the <code>intervalMillis</code> property.
     * @see #getIntervalMillis
     */
    public void setIntervalMillis(int v) { setInt(intervalMillis, v, null); }
    
    /**
     * If set to true than load all the images in an asynchron way
     */
      public static final Property loadAsync = newProperty(0, false, null);
          
      /**
     * Slot for the <code>loadAsync</code> property.
     * @see #getLoadAsync
     * @see #setLoadAsync
     */
    public boolean getLoadAsync() { return getBoolean(loadAsync); }
    /**
     * Set the <code>loadAsync</code> property.
     * @see #getLoadAsync
     */
    public void setLoadAsync(boolean v) { setBoolean(loadAsync, v, null); }
    
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }
    public static final Type TYPE;
    static { TYPE = Sys.loadType(BHonAnimator.class); }
    /**
     * Set only by update(); when false, paint() draws the inactive image and animate() does
     * nothing.
     */
    private volatile boolean animate = false;
    private BImage disabled = null;
    private int idx = 0;
    /**
     * Written in one assignment by load(), possibly from the loader thread, so readers never see a
     * half-built array.
     */
    private volatile BImage[] images = null;
    private volatile int interval = 0;
    private long last = 0;
    private volatile int length = 0;
    /**
     * Size of the first frame, set in computePreferredSize() and used by doLayout() to centre the
     * image.
     */
    private double w;
    private double h;
    private double x;
    private double y;
    
//////////////////////////////////////////////////////////////////
// BIcon
//////////////////////////////////////////////////////////////////

	    /**
    * Private icon that serves for all instances.
    */
    private static BIcon icon = BIcon.std("animate.png");
    
    public BIcon getIcon() { return icon; }

	public void started()
	{
		// The index is reset before images is replaced, so paint() starts at the first frame of
		// the new array.
		idx=0;
		disabled = getImageInactive().sync();
		
		if(getLoadAsync()) // load the images in a seperat thread
		{
		   // In the async path this one-element array gives computePreferredSize() and paint() an
		   // image to use until load() replaces it.
		   images =new BImage[] {disabled}; // immediatl add the inactive image
		   new Thread(new Loader(this)).start();
		} else load();  // run it directly in the main thread
	}
	
	public void animate()
	{
		if(animate)
		{
			long now = System.currentTimeMillis();
			// For example, with last=1000 and interval=100, a call at 1099 does nothing and a call
			// at 1100 advances the frame and sets last to 1100.
			if((last + interval) <= now)
			{
                idx++;
                // Wraps at the cached frame count, so with three frames idx runs 0, 1, 2, 0.
                if(idx >= length) idx = 0;
                repaint();
                last = now;
			}

		}
	}

	/**
	 * Re-evaluates the animation state against the current images and properties.
	 */
	public void bindingsChanged() { update();

    }
	
	public void computePreferredSize()
    {
	    // Falls back to 50 by 50 while no frames are loaded.
	    if((images != null) && (images.length > 0))
	    {
			w = images[0].getWidth();
	    	h = images[0].getHeight();
	    	
	    	setPreferredSize(w, h);
	    }
	    else setPreferredSize(50, 50);
    }
	
	public void doLayout(BWidget[] kids)
	{
		// The offsets go negative when the widget is smaller than the image, so the image is
		// cropped evenly on both sides.
		x = (getWidth() - w) /2 ;
		y = (getHeight() - h) /2 ;
	}

	public void paint(Graphics g)
	{
		// images[idx] is used only while animate is true, which update() sets only after a frame
		// array was loaded.
		if(animate) g.drawImage(images[idx], x, y);
		else g.drawImage(disabled, x, y);
	}


	protected void load()
    {
	    // Each non-null frame is synced as it is collected, so the array holds images that are
	    // ready to draw.
	    ArrayList l = new ArrayList();
	    BImage img;
	    
	    img = getImage0();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage1();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage2();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage3();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage4();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage5();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage6();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage7();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage8();
	    if(!img.isNull()) l.add(img.sync());
	    img = getImage9();
	    if(!img.isNull()) l.add(img.sync());
	    
		// A single assignment publishes the finished array; update() must follow so that length
		// and animate match it.
		images = (BImage[]) l.toArray(new BImage[l.size()]);
		
		update();
    }

	protected void update()
	{
		// With no frames, animation stops, but length and interval keep their earlier values.
		if((images == null) || (images.length == 0))
		{
			animate = false;
			return;
		}

		int       len  = images.length;
		boolean animating = false;

		// A single frame never animates, because stepping would only repaint the same image.
		if(getEnabled() && getActive() && (len > 1)) animating = true;

		this.length = len;
		this.animate = animating;
		this.interval = getIntervalMillis();
	}
	
	//////////////////////////////////////////////////////////////////
	// Inner Class (Loader)
	//////////////////////////////////////////////////////////////////
	
	private class Loader implements Runnable
	{

		/**
		 * Runs load(), and the update() it calls, on the separate thread started by started().
		 */
		public void run() {
			animator.load();
			
		}
	
		public Loader(BHonAnimator animator)
		{
			this.animator = animator;
		}
	
		private BHonAnimator animator;
	}

}
