/*
 * Immutable set of view resource ids for one native ad layout, built through Builder. The layout
 * id is required by the Builder constructor; any other id left unset stays 0. The extras map is
 * handed from builder to binder by reference, not copied, so every binder built from one builder
 * shares it.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender;

import java.util.HashMap;
import java.util.Map;

public class ViewBinder {
    final int layoutId;
    final int titleId;
    final int textId;
    final int ctaId;
    final int mainImageId;
    final int iconImageId;
    final int privacyIconId;
    final Map<String, Integer> extras;

    private ViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleId = builder.titleId;
        this.textId = builder.textId;
        this.ctaId = builder.ctaId;
        this.mainImageId = builder.mainImageId;
        this.iconImageId = builder.iconImageId;
        this.privacyIconId = builder.privacyIconId;
        this.extras = builder.extras;
    }

    public static final class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int ctaId;
        private int mainImageId;
        private int iconImageId;
        private int privacyIconId;
        private Map<String, Integer> extras;

        /**
         * The layout id is the only value fixed at construction; the other ids are set through
         * chained setters.
         */
        public Builder(int layoutId) {
            this.layoutId = layoutId;
            this.extras = new HashMap<>();
        }

        public final Builder setTitleId(int resourceId) {
            this.titleId = resourceId;
            return this;
        }

        public final Builder setTextId(int resourceId) {
            this.textId = resourceId;
            return this;
        }

        public final Builder setCtaId(int resourceId) {
            this.ctaId = resourceId;
            return this;
        }

        public final Builder setMainImageId(int resourceId) {
            this.mainImageId = resourceId;
            return this;
        }

        public final Builder setIconImageId(int resourceId) {
            this.iconImageId = resourceId;
            return this;
        }

        public final Builder setPrivacyIconId(int resourceId) {
            this.privacyIconId = resourceId;
            return this;
        }

        /**
         * Can be called repeatedly; each result reads the builder's current ids and shares its
         * extras map.
         */
        public final ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
