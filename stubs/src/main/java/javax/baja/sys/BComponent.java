// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.nav.BINavNode;

public class BComponent implements BINavNode
{
  private final Map<Property, Object> values = new HashMap<>();
  private final Map<String, Object> children = new LinkedHashMap<>();
  private BComponent parent;
  private String name;

  public static Property newProperty(int flags, Object defaultValue, Object facets) { return new Property(defaultValue); }

  public Object get(Property p) { return values.getOrDefault(p, p.defaultValue); }
  public void set(Property p, Object v, Object context) { values.put(p, v); }
  public boolean getBoolean(Property p) { return (Boolean)get(p); }
  public void setBoolean(Property p, boolean v, Object context) { set(p, v, context); }
  public int getInt(Property p) { return (Integer)get(p); }
  public void setInt(Property p, int v, Object context) { set(p, v, context); }

  /** Adds a named child value; a child component learns its name and parent. */
  public void add(String name, Object child)
  {
    children.put(name, child);
    if (child instanceof BComponent c) { c.name = name; c.parent = this; }
  }

  /** The child value of that name, or null. */
  public Object get(String name) { return children.get(name); }
  public BComponent getParent() { return parent; }
  public String getNavName() { return name; }

  /** The child components, in child order. */
  public BINavNode[] getNavChildren() { return getChildren(BComponent.class); }

  /** The children of that class, in child order. */
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> type)
  {
    return children.values().stream().filter(type::isInstance).toArray(n -> (T[])Array.newInstance(type, n));
  }
}
