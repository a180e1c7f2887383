package com.brinovia.simplepulltorefresh.refreshicon;

import android.view.View;

public interface RefreshIcon {
    /**
     * @return View The view of the icon
     */
    View getIconView();

    /**
     * Sets the progress.
     *
     * @param progress how much of the icon should be showing.
     */
    void setProgress(float progress);

    /**
     * Starts spinning the icon.
     */
    void spin();

    /**
     * Sets the spin speed.
     *
     * @param spinSpeed the spin speed.
     */
    void setSpinSpeed(int spinSpeed);

    boolean isSpinning();
}
