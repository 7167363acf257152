package callback;

/**
 * Target of UiMessageHandler's default branch: message 0 asks it to refresh.
 */
public interface CallbackHolder {
    void refresh();
}
