// Stand-in for Forge's ConfigElement: shows a config category as its list of entries, and an entry
// as its value, which setting writes into the config.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public String getName() {
        return isProperty() ? property.getName() : category.getName();
    }

    @Override
    public boolean isProperty() {
        return property != null;
    }

    @Override
    public List<IConfigElement> getChildElements() {
        List<IConfigElement> children = new ArrayList<>();
        // Lists only the category's own entries; Forge's ConfigElement lists the category's child
        // categories too.
        if (!isProperty()) {
            for (Property entry : category.getOrderedValues()) {
                children.add(new ConfigElement(entry));
            }
        }
        return children;
    }

    @Override
    public Object get() {
        return isProperty() ? property.getString() : null;
    }

    @Override
    public void set(Object value) {
        property.set(String.valueOf(value));
    }
}
