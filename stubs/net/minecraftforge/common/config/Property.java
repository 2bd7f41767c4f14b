// Stand-in for Forge's config Property: one named value of a config file, kept as text, with its
// comment and whether it changed since the file was last read or written.
package net.minecraftforge.common.config;

public class Property {
    private final String name;
    private String value;
    private String comment;
    private boolean changed = false;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void set(String newValue) {
        value = newValue;
        changed = true;
    }

    public void set(int newValue) {
        set(Integer.toString(newValue));
    }

    public void set(double newValue) {
        set(Double.toString(newValue));
    }

    public void set(boolean newValue) {
        set(Boolean.toString(newValue));
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
