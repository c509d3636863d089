package com.alvalia.dial.view;

/**
 * Base for slot selectors. Subclasses switch on index and treat any value they don't list as slot
 * 1.
 */
public class IndexHolder {

	// Selector index
	protected int index;
	
	/**
	 * Constructor.
	 * @param index
	 */
	public IndexHolder(int index) {
		this.index = index;
	}
	
	/**
	 * Returns the slot index.
	 * @return slot index
	 */
	public int getIndex() {
		return index;
	}
}
