/*
 * Implemented by PanelLayer to take an Endpoint passed down through refresh.
 */
package com.alvalia.gapanel.screens;

import com.alvalia.gapanel.Endpoint;

public interface Refreshable {
    void refresh(Endpoint target);
}
