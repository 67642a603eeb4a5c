package com.quasarix.otoreport.library;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps the banner carousels one item per fling, with the item brought to the centre.
 */
public class PagerSnapHelperCenter extends PagerSnapHelper {
}
