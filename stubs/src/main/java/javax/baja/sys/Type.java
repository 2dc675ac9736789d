// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.sys;

/** The type of a class, as Sys.loadType() makes it. */
public final class Type
{
  private final Class<?> javaClass;

  Type(Class<?> javaClass) { this.javaClass = javaClass; }

  public String toString() { return javaClass.getName(); }
}
