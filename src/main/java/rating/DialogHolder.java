/*
 * Keeps one RatingDialog reference in a holder whose field cannot be reassigned.
 */
package rating;

import com.codemybrainsout.ratingdialog.RatingDialog;

public final class DialogHolder {
    public final RatingDialog dialog;

    public DialogHolder(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
