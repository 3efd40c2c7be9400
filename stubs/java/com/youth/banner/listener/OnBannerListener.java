// Stand-in for youth Banner 1.4 (com.youth.banner.listener.OnBannerListener): told the position of
// the page tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
