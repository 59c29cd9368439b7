/* Stand-in for the youth banner v1's OnBannerListener (com.youth.banner, not served). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
