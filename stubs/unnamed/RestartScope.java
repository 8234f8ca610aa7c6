package unnamed;

/** Stand-in for Jetpack Compose: a restart scope; the composer reruns everything, so none is handed out. */
public class RestartScope extends ScopeUpdateScope {
    public Object updateBlock;
}
