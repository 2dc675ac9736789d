// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.sys;

/** A slot of a component class; each instance keeps its own value, the default until set. */
public final class Property
{
  final Object defaultValue;

  Property(Object defaultValue) { this.defaultValue = defaultValue; }
}
