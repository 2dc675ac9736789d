// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.sys;

/** An icon of the host's standard set, kept by name only: the stand-in has no art. */
public final class BIcon
{
  private final String name;

  private BIcon(String name) { this.name = name; }

  public static BIcon std(String name) { return new BIcon(name); }

  public String toString() { return name; }
}
