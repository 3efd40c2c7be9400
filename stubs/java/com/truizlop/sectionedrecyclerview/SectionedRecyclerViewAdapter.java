// Stand-in for SectionedRecyclerView (com.truizlop.sectionedrecyclerview
// .SectionedRecyclerViewAdapter): a list of sections, each a header row, its item rows and, where
// the subclass says so, a footer row; adapter positions are mapped to section and item here.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION_HEADER = -1;
    private static final int TYPE_SECTION_FOOTER = -2;
    private static final int TYPE_ITEM = -3;

    /** For each adapter position: its section, its index in the section (items only) and its type. */
    private int[] mSection = new int[0];
    private int[] mIndex = new int[0];
    private int[] mType = new int[0];

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section);

    protected abstract void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position);

    /** Counts the rows afresh from the sections, so the map always follows the current data. */
    @Override
    public int getItemCount() {
        int sections = getSectionCount();
        int count = 0;
        for (int s = 0; s < sections; s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        mSection = new int[count];
        mIndex = new int[count];
        mType = new int[count];
        int p = 0;
        for (int s = 0; s < sections; s++) {
            p = put(p, s, 0, TYPE_SECTION_HEADER);
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                p = put(p, s, i, TYPE_ITEM);
            }
            if (hasFooterInSection(s)) {
                p = put(p, s, 0, TYPE_SECTION_FOOTER);
            }
        }
        return count;
    }

    private int put(int position, int section, int index, int type) {
        mSection[position] = section;
        mIndex[position] = index;
        mType[position] = type;
        return position + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Here the type is always one of the three fixed values. The library instead asks
        // overridable per-section hooks for the header, footer and item view types, and this stub
        // has none of them.
        return mType[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = mSection[position];
        if (mType[position] == TYPE_SECTION_HEADER) {
            onBindSectionHeaderViewHolder(holder, section);
        } else if (mType[position] == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder(holder, section);
        } else {
            onBindItemViewHolder(holder, section, mIndex[position]);
        }
    }
}
