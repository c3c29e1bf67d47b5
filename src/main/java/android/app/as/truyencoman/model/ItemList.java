/*
 * Holds one list entry as plain mutable state (text fields, integer identifiers, a position and a
 * check flag), each exposed through a matching getter and setter with no validation or derived
 * values.
 */
package android.app.as.truyencoman.model;

public class ItemList {
    /**
     * Fields are package-private, so code in the same package can read or write them directly
     * without going through the accessors; unset strings stay null and unset ints stay 0.
     */
    String title;
    String chuong;
    int typeTable;
    int position;
    int id,idTable;
    String noiDung;

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public String getNoiDung() {
        return noiDung;
    }

    public void setNoiDung(String noiDung) {
        this.noiDung = noiDung;
    }

    /**
     * Defaults to false until setCheck is called.
     */
    boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChuong() {
        return chuong;
    }

    public void setChuong(String chuong) {
        this.chuong = chuong;
    }

    public int getTypeTable() {
        return typeTable;
    }

    public void setTypeTable(int typeTable) {
        this.typeTable = typeTable;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
