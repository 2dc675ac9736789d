// Stand-in for the host framework's javax.baja API, not the framework itself.
package javax.baja.nav;

/** A node of the host's navigation tree. */
public interface BINavNode
{
  String getNavName();
}
