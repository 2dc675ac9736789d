// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.sys;

public final class Sys
{
  public static Type loadType(Class<?> javaClass) { return new Type(javaClass); }
}
