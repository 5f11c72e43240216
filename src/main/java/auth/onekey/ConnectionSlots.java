package auth.onekey;

/**
 * Holds up to three session slots; getActive prefers fallback over primary.
 */
public class ConnectionSlots {

    public volatile static ConnectionSlots instance;
    public SessionSlot primary;
    public SessionSlot secondary = null;
    public SessionSlot fallback = null;

    public static ConnectionSlots getInstance() {
        if (instance == null) {
            synchronized (ConnectionSlots.class) {
                if (instance == null) {
                    instance = new ConnectionSlots();
                }
            }
        }
        return instance;
    }

    /**
     * Each slot is released before it is nulled, so nothing is left holding a released slot.
     */
    public void releaseAll() {
        if (this.primary != null) {
            this.primary.release();
            this.primary = null;
        }

        if (this.secondary != null) {
            this.secondary.release();
            this.secondary = null;
        }

        if (this.fallback != null) {
            this.fallback.release();
            this.fallback = null;
        }

    }

    public SessionSlot getSecondary() {
        return this.secondary;
    }

    public SessionSlot getActive() {
        return this.fallback != null ? this.fallback : this.primary;
    }

    /**
     * Parameter order is fallback, secondary, primary, not the field order; earlier slots are
     * replaced without being released.
     */
    public void setSlots(SessionSlot fallback, SessionSlot secondary, SessionSlot primary) {
        this.primary = primary;
        this.fallback = fallback;
        this.secondary = secondary;
    }

    /**
     * Replaces primary without releasing the previous value.
     */
    public void setPrimary(SessionSlot activeSlot) {
        this.primary = activeSlot;
    }
}
