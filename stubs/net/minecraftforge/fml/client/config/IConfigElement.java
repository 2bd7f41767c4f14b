// Stand-in for Forge's IConfigElement: one line of a config screen, a category with its entries or
// an entry with its value.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {
    String getName();

    boolean isProperty();

    List<IConfigElement> getChildElements();

    Object get();

    void set(Object value);
}
