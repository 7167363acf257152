package rating;

/**
 * Told which button of the rating dialog was chosen: RatingDialog.RATE, LATER or NEVER.
 */
public interface RatingStateCallback {
    void onStateChanged(int stage);
}
