/*
 * Node wrapper that exposes its inherited delegate and implements clone through copy().
 */
package unnamed;

public final class DelegatingNode extends ProtoBuilder implements DelegateProvider {

  public DelegatingNode(Node document) {
    super(document);
  }

  @Override
  public final Node getDelegate() {
    return this.delegate;
  }

  @Override
  public final Object clone() {
    return this.copy();
  }
}
