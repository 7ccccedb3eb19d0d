/*
 * Base for query builders that give a content resolver its URI, where clause, arguments,
 * projection and sort order.
 */
package com.renvivex.sports.fantasy.provider.query;

import android.net.Uri;

public abstract class ContentProviderQuery {

    public abstract Uri getContentUri();

    public abstract String getSelection();

    public abstract String[] getSelectionArgs();

    public abstract String[] getProjection();

    public abstract String getOrderBy();

    /**
     * Pairs a where fragment with its ? arguments; the arguments may be null when the fragment has
     * no placeholders.
     */
    public static class Selection {
        public final String selectionQuery;
        public final String[] selectionArgs;

        public Selection(String selection, String[] selectionArgs){
            this.selectionArgs = selectionArgs;
            this.selectionQuery = selection;
        }
    }
}
