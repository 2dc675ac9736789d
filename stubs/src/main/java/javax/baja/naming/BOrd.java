// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.naming;

import javax.baja.sys.BComponent;

/** An ord "slot:PATH": child names separated by /, with .. for the parent. */
public final class BOrd
{
  private final String ord;

  private BOrd(String ord) { this.ord = ord; }

  public static BOrd make(String ord) { return new BOrd(ord); }

  /** Resolves this ord relative to base; throws when it names nothing. */
  public Object get(BComponent base)
  {
    if (!ord.startsWith("slot:")) throw new IllegalArgumentException("Cannot resolve " + ord);
    Object at = base;
    for (String name : ord.substring(5).split("/"))
    {
      at = at instanceof BComponent c ? (name.equals("..") ? c.getParent() : c.get(name)) : null;
      if (at == null) throw new IllegalArgumentException("Cannot resolve " + ord);
    }
    return at;
  }

  public String toString() { return ord; }
}
