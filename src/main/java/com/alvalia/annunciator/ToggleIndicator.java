/*
 * Holds a lamp's two sources of light: active, set from data, and pressed, set by touch or by the
 * panel's lamp test.
 */
package com.alvalia.annunciator;

import com.alvalia.dial.view.TouchWidget;

public abstract class ToggleIndicator extends TouchWidget
{
	protected boolean active = false;
	protected boolean pressed = false;
	protected String label = "";

	public ToggleIndicator(int x, int y, int width, int height, boolean enabled, String label)
	{
		super(x,y,width,height);

		setEnabled(enabled);
		setLabel(label);
	}
	
	/**
	 * Does nothing on purpose, because IndicatorPanel.tick drives the lamp test for all lamps.
	 */
	@Override
	public void tick()
	{
	}
	
	public void setLabel(String label)
	{
		this.label = label;
	}
	
	public void setActive(boolean active)
	{
		this.active = active;
	}
	
	@Override
	public void onPress(float x, float y)
	{
		// Disabled lamps ignore touch, but setPressed can still be called directly, as
		// IndicatorPanel.setForced does.
		if (isEnabled())
		{
			setPressed(true);
		}
	}
	
	public void setPressed(boolean pressed)
	{
		this.pressed = pressed;
	}

	/**
	 * Lit from data (active) or from a press, whether by touch or by the panel's lamp test.
	 */
	public boolean isLit()
	{
		return (active || pressed);
	}
	
	@Override
	public void onRelease(float x, float y)
	{
		// A release ends a touch press, including one made during a lamp test.
		if (isEnabled())
		{
			setPressed(false);
		}
	}
}
