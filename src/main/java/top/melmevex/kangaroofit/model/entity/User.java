/*
 * Only id and telNum lack setters, so a profile edit can change the other six fields but never who
 * the user is. clone is public and calls Object.clone, which copies the fields one by one. Because
 * every field is a String, the copy's fields point to the same strings, but setting a field on the
 * copy leaves the original's field as it was.
 */
package top.melmevex.kangaroofit.model.entity;

// The signed-in user as the server sends it: sex is "1" male or "0" female, height (cm) and
// weight (kg) are strings, features is the motto.
public class User implements Cloneable {
    private String id;
    private String telNum;
    private String nickName;
    private String sex;
    private String birthday;
    private String height;
    private String weight;
    private String features;

    public String getId() {
        return id;
    }

    public String getTelNum() {
        return telNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * Widened to public so callers can copy a User; it still declares CloneNotSupportedException,
     * so each caller must catch it or pass it on.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
