/*
 * Renders an autopilot annunciator panel. refresh copies the autopilot state, the toggle state and
 * the bus-power flag from the listener target, and draw lights each lamp bitmap at a fixed offset
 * from the panel centre when its state calls for it. Pressing the panel sets the target's lamp
 * test flag to the bus-power state, and releasing clears it. tick mirrors that flag into forced,
 * which lights every lamp. Lamps change only on the first draw after a refresh or tick has updated
 * these fields.
 */
package com.alvalia.instruments.dials;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.flight.calc.Aircraft;
import com.alvalia.flight.calc.ToggleState;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * Panel of annunciator lamps drawn over one background. While forced is true, every lamp
 * is drawn whatever the modes say.
 */
public class AutopilotPanel extends TouchWidget
{
	private final CenteredBitmap backgroundImage;
	
	private final Bitmap flightDirectorBitmap;
	private final Bitmap navBitmap;
	private final Bitmap armBitmap;
	private final Bitmap altitudeBitmap;
	private final Bitmap apBitmap;
	private final Bitmap hdgBitmap;
	private final Bitmap approachBitmap;
	private final Bitmap coupledBitmap;
	private final Bitmap glideSlopeBitmap;
	private final Bitmap gaBitmap;
	private final Bitmap backCourseBitmap;
	private final Bitmap annunciatorABitmap;
	private final Bitmap annunciatorOBitmap;
	private final Bitmap annunciatorMBitmap;
	private final Bitmap trimBitmap;				

	/**
	 * Replaced by the target's autopilot.typedCopy() on each refresh; until then, a new Aircraft's
	 * defaults decide which lamps show.
	 */
	private Aircraft annunciators = new Aircraft();
	private boolean forced;
	private boolean overlayEnabled;
	
	private ToggleState modes = new ToggleState();
	
	public AutopilotPanel(final Context context, final int centerX, final int centerY)
	{
		super(centerX, centerY, 350, 124);

		backgroundImage = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ka285back));
		
		flightDirectorBitmap = BitmapLoader.load(context, R.drawable.ka285fd);
		navBitmap = BitmapLoader.load(context, R.drawable.ka285nav);
		armBitmap = BitmapLoader.load(context, R.drawable.ka285arm);
		altitudeBitmap = BitmapLoader.load(context, R.drawable.ka285alt);
		
		apBitmap = BitmapLoader.load(context, R.drawable.ka285ap);
		hdgBitmap = BitmapLoader.load(context, R.drawable.ka285hdg);
		approachBitmap = BitmapLoader.load(context, R.drawable.ka285appr);
		coupledBitmap = BitmapLoader.load(context, R.drawable.ka285cpld);
		glideSlopeBitmap = BitmapLoader.load(context, R.drawable.ka285gs);
		gaBitmap = BitmapLoader.load(context, R.drawable.ka285ga);
		backCourseBitmap = BitmapLoader.load(context, R.drawable.ka285bc);
		
		annunciatorABitmap = BitmapLoader.load(context, R.drawable.ka285a);
		annunciatorOBitmap = BitmapLoader.load(context, R.drawable.ka285o);
		annunciatorMBitmap = BitmapLoader.load(context, R.drawable.ka285m);
		trimBitmap = BitmapLoader.load(context, R.drawable.ka285trim);
		
		this.setEnabled(true);
	}
	
	@Override
	public void tick()
	{
		super.tick();
		
		// Copies isLampTest() into forced, writing only when the two differ. A press
		// therefore shows on the next tick, not at once.
		if (getListenerTarget() != null && (getListenerTarget().isLampTest() != this.forced)) 
		{
			this.setForced(getListenerTarget().isLampTest());
		}
	}	
	
	@Override
	public void draw(Canvas canvas, Paint surfacePaint)
	{
		canvas.save();
		// Every bitmap offset below is relative to the panel centre; the restore at the end undoes
		// this translation.
		canvas.translate(getCenterX(), getCenterY());
		
		this.backgroundImage.draw(canvas, surfacePaint);
		
		if (this.annunciators.flightDirector.isActive() || this.isForced()) 
		{
			// The top row of lamps sits at y -43, the middle at -13 and the bottom at 16 (trim at
			// 10). The rows share the x columns -137, -82, -23, 39 and 97.
			canvas.drawBitmap(flightDirectorBitmap, -137, -43, surfacePaint);
		}
		
		if (this.annunciators.isNavLock() || this.isForced()) 
		{
			canvas.drawBitmap(navBitmap, -82, -43, surfacePaint);
		}
		
		// ARM lights when nav lock is set without localizer hold, or when approach is armed
		// without back-course hold. For example, nav lock with localizer hold and no approach
		// armed leaves it dark unless forced.
		if ((this.annunciators.isNavLock() && !this.annunciators.isLocalizerHold()) 
				||
			(this.annunciators.isApproachArmed() && !this.annunciators.isBackCourseHold()) 
				||
			this.isForced()) 
		{
			canvas.drawBitmap(armBitmap, -23, -43, surfacePaint);
		}
		
		// Lights on an armed vertical mode as well as on altitude lock.
		if (this.annunciators.isAltitudeLock() || this.isForced() || this.annunciators.isVerticalArmed()) 
		{
			canvas.drawBitmap(altitudeBitmap, 39, -43, surfacePaint);
		}
		
		if (this.annunciators.isMaster()  || this.isForced()) 
		{
			canvas.drawBitmap(apBitmap, 97, -43, surfacePaint);
		}
		
		if (this.annunciators.isHeadingLock()  || this.isForced()) 
		{
			canvas.drawBitmap(hdgBitmap, -137, -13, surfacePaint);
		}
		
		if (this.annunciators.isApproachArmed() || this.isForced()) 
		{
			canvas.drawBitmap(approachBitmap, -82, -13, surfacePaint);
		}
		
		// COUPLED and TRIM depend only on forced, so they show only during the lamp test.
		if (this.isForced()) 
		{
			canvas.drawBitmap(coupledBitmap, -23, -13, surfacePaint);
		}
		
		if (this.annunciators.isGlideslopeHold() || this.isForced()) 
		{
			canvas.drawBitmap(glideSlopeBitmap, 39, -13, surfacePaint);
		}
		
		if (this.annunciators.isToga() || this.isForced()) 
		{
			canvas.drawBitmap(gaBitmap, 97, -13, surfacePaint);
		}				
		
		if (this.annunciators.isBackCourseHold() || this.forced) 
		{
			canvas.drawBitmap(backCourseBitmap, -137, 16, surfacePaint);
		}								

		// The A, M and O lamps read the copied toggle state instead of the autopilot state. O is
		// drawn at x -23 and M at 22, so O sits between A and M.
		if (this.modes.isActive() || this.isForced()) 
		{
			canvas.drawBitmap(annunciatorABitmap, -69, 16, surfacePaint);
		}
		
		if (this.modes.isVisible() || this.isForced()) 
		{
			canvas.drawBitmap(annunciatorMBitmap, 22, 16, surfacePaint);
		}
		
		if (this.modes.isFlashing() || this.isForced()) 
		{
			canvas.drawBitmap(annunciatorOBitmap, -23, 16, surfacePaint);
		}										
								
		if (this.isForced()) 
		{
			canvas.drawBitmap(trimBitmap, 82, 10, surfacePaint);
		}
		
		canvas.restore();
	}
	
	@Override
	public void refresh(final Endpoint endpoint) 
	{
		if (this.getListenerTarget() != null) 
		{
			// draw works from these snapshots until the next refresh replaces them.
			this.annunciators = this.getListenerTarget().autopilot.typedCopy();
			this.modes = this.getListenerTarget().toggles.typedCopy();
			this.setOverlayEnabled(getListenerTarget().isBusPowered());
		}
	}
	
	/**
	 * tick calls this whenever the lamp test flag differs from forced. A value set by any other
	 * caller lasts only until tick sees it differ from isLampTest.
	 */
	public void setForced(boolean forced) 
	{
		this.forced = forced;
	}	

	public void setOverlayEnabled(final boolean overlayEnabled) 
	{
		this.overlayEnabled = overlayEnabled;
	}	
	
	public boolean isForced() { return forced; }	
	
	@Override
	public void onPress(final float x, final float y)
	{
		if (getListenerTarget() != null)
		{
			// The test starts only with the bus powered. With the bus off, the press writes false,
			// so forced is false after the next tick.
			getListenerTarget().setLampTest(getListenerTarget().isBusPowered());
		}
	}
	
	@Override
	public void onRelease(float x, float y)
	{
		if (getListenerTarget() != null)
		{
			// Release always ends the test, whatever the power state.
			getListenerTarget().setLampTest(false);
		}			
	}		
}
