/*
 * Holds a snapshot of six notification attributes as a mutable value object: a type string plus
 * enabled, audible, public-visibility, system-sound and urgent-importance flags. The constructor
 * sets every field, each setter can change its field later, and toString renders all six for logs
 * or display.
 */
package com.torvodor.app.core.alarms;

public class NotificationInWrongStateValue {

    private String type;
    private boolean isEnabled;
    private boolean isAudible;
    private boolean isVisiblePublicly;
    private boolean isSystemSoundOn;
    private boolean isImportanceUrgent;

    /**
     * Arguments map one-to-one onto the fields in declaration order, with isVisiblePublic stored
     * in isVisiblePublicly. No value is checked, so a null type is kept as is.
     */
    public NotificationInWrongStateValue(String type, boolean isEnabled, boolean isAudible, boolean isVisiblePublic,
                                         boolean isSystemSoundOn, boolean isImportanceUrgent) {
        this.type = type;
        this.isEnabled = isEnabled;
        this.isAudible = isAudible;
        this.isVisiblePublicly = isVisiblePublic;
        this.isSystemSoundOn = isSystemSoundOn;
        this.isImportanceUrgent = isImportanceUrgent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isAudible() {
        return isAudible;
    }

    public void setAudible(boolean audible) {
        isAudible = audible;
    }

    public boolean isVisiblePublicly() {
        return isVisiblePublicly;
    }

    public void setVisiblePublicly(boolean visiblePublicly) {
        isVisiblePublicly = visiblePublicly;
    }

    public boolean isSystemSoundOn() {
        return isSystemSoundOn;
    }

    public void setSystemSoundOn(boolean systemSoundOn) {
        isSystemSoundOn = systemSoundOn;
    }

    public boolean isImportanceUrgent() {
        return isImportanceUrgent;
    }

    public void setImportanceUrgent(boolean importanceUrgent) {
        isImportanceUrgent = importanceUrgent;
    }

    @Override
    public String toString() {
        // Gives the header and each field a line of its own, with a comma and space left before
        // each break and the closing brace on the last value's line. For example, type "x" with
        // all flags false prints seven lines, the last being isImportanceUrgent=false}.
        return "NotificationInWrongStateValue{\n" +
                "type=\'" + type + '\'' +
                ", \nisEnabled=" + isEnabled +
                ", \nisAudible=" + isAudible +
                ", \nisVisiblePublicly=" + isVisiblePublicly +
                ", \nisSystemSoundOn=" + isSystemSoundOn +
                ", \nisImportanceUrgent=" + isImportanceUrgent +
                '}';
    }
}
