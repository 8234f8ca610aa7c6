/*
 * Function reference to ViewWrapper's View constructor: the shared FACTORY wraps its argument in a
 * new ViewWrapper, and a non-View argument throws ClassCastException.
 */
package unnamed;

import android.view.View;

 public final class ViewWrapperFactory
      extends FunctionReferenceBase
      implements SingleArgFunction {
    public static final ViewWrapperFactory FACTORY = new ViewWrapperFactory(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperFactory(int arity, Class type, String name, String signature, int flags) {
      super(arity, type, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
      return new ViewWrapper((View) p0);
    }
  }
