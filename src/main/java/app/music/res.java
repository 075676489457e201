package app.music;

/** The music layouts' view ids, as the bindings name them (res.id.*). */
public final class res {
    private res() {
    }

    public static final class id {
        public static final int recyclerView = free.tube.premium.dzapk.R.id.recyclerView;

        private id() {
        }
    }
}
