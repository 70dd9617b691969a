/*
 * Caches the child views that ViewHolder.bind finds in an ad view using a ViewBinder's ids. An id
 * with no match leaves that field null. A match of the wrong widget type makes bind return the
 * shared EMPTY holder instead. The constructor is private, so instances come only from bind or
 * EMPTY.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    /**
     * One instance shared by every failed bind, with all fields null; mutating it would affect
     * every caller that received it.
     */
    final static ViewHolder EMPTY = new ViewHolder();

    View itemView;
    TextView titleView;
    TextView bodyView;
    TextView ctaView;

    ImageView mainImageView;
    ImageView iconImageView;
    ImageView privacyIconView;

    static ViewHolder bind(final View view, final ViewBinder viewBinder) {
        final ViewHolder viewHolder = new ViewHolder();

        viewHolder.itemView = view;
        try {
            viewHolder.titleView = (TextView) view.findViewById(viewBinder.titleId);
            viewHolder.bodyView = (TextView) view.findViewById(viewBinder.textId);
            viewHolder.ctaView = (TextView) view.findViewById(viewBinder.ctaId);

            viewHolder.mainImageView = (ImageView) view.findViewById(viewBinder.mainImageId);
            viewHolder.iconImageView = (ImageView) view.findViewById(viewBinder.iconImageId);
            viewHolder.privacyIconView = (ImageView) view.findViewById(viewBinder.privacyIconId);
        } catch (ClassCastException exception) {
            return EMPTY;
        }

        return viewHolder;
    }

    private ViewHolder() {
    }


}
