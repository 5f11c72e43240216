package listener;

/**
 * Listener for clicks on the auth page's privacy texts; the manager accepts it but keeps none.
 */
public interface PrivacyOnClickListener {
}
