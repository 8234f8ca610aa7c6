package unnamed;

/** Stand-in for Jetpack Compose: minified RestartScope. */
public class v22 extends RestartScope {
    public Object d;
}
