package app.user.filter;

public class SortOptions {

    public enum SortType {
        Price,
        Time
    }

    public SortOptions(SortType type) {

    }
}
