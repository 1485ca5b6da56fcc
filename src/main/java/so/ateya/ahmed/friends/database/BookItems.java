package so.ateya.ahmed.friends.database;

/**
 * One chapter of the book: its text (details), its category, the reader's note (null when there
 * is none) and fav, 1 when it is a favourite, else 0.
 */
public class BookItems {
    private final int id;
    private final String title;
    private final String details;
    private final String cate;
    private final String note;
    private final int fav;

    public BookItems(int id, String title, String details, String cate, String note, int fav) {
        this.id = id;
        this.title = title;
        this.details = details;
        this.cate = cate;
        this.note = note;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getCate() {
        return cate;
    }

    public String getNote() {
        return note;
    }

    public int getFav() {
        return fav;
    }
}
