/*
 * Fixes the panel size at 1714 by 964, so subclasses choose only the controller and the clear
 * color.
 */
package com.alvalia.gapanel.screens;

import com.alvalia.decoder.Controller;

public abstract class CompactPanel extends PanelLayer {

    /**
     * @param backgroundColor clear color
     */
    public CompactPanel(Controller controller, int backgroundColor) {
        super(1714, 964, controller, backgroundColor);
    }

}
