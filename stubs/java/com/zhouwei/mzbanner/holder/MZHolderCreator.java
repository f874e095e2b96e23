/* Stand-in for MZBannerView's holder.MZHolderCreator: written from this app's calls; one holder per banner page. */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
