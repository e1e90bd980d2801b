/*
 * A plain holder with one getter and setter pair per field, and no logic between them. It is
 * Serializable, and every field is a primitive or a String, so the whole object can be written as
 * an object stream or put in an Intent extra as one value. The setters store whatever they are
 * given, with no range checks, so a negative intensity or period is kept as it is. No field is
 * derived from another, so each one must be set on its own before the item is sent.
 */
package top.melmevex.kangaroofit.model.entity;

import java.io.Serializable;

// One training session summary as the server keeps it; the field names are the JSON and form names.
// period is in minutes, body_value_* are the area intensities and mode_value_* the mode parameters.
public class TrainingItem implements Serializable {
    /**
     * Kept as a String and never parsed here, so an id of any form passes through unchanged.
     */
    private String training_id;
    private String training_mode;
    /**
     * Calories and period are doubles, so fractional values such as 12.5 survive the round trip,
     * while seconds is an int.
     */
    private double calories;
    private double period;
    private String create_time;
    /**
     * Stored next to period, but no code here computes one from the other, so a caller that
     * changes one must set the other itself.
     */
    private int seconds;
    /**
     * Eight area intensities, one per body area; each is set and read on its own, and nothing ties
     * them to each other or to training_mode.
     */
    private int body_value_arm;
    private int body_value_chest;
    private int body_value_shoulder;
    private int body_value_back;
    private int body_value_ab;
    private int body_value_leg;
    private int body_value_hip;
    private int body_value_waist;
    /**
     * Six mode parameters, likewise independent of one another; the last name is used exactly as
     * the server spells it.
     */
    private int mode_value_on;
    private int mode_value_off;
    private int mode_value_frequency;
    private int mode_value_wide;
    private int mode_value_climb;
    private int mode_value_dowm;

    /**
     * The accessors keep the underscored field names, so each getter and setter pair lines up one
     * to one with a JSON or form name.
     */
    public String getTraining_id() {
        return training_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }

    public String getTraining_mode() {
        return training_mode;
    }

    public void setTraining_mode(String training_mode) {
        this.training_mode = training_mode;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public double getPeriod() {
        return period;
    }

    public void setPeriod(double period) {
        this.period = period;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getBody_value_arm() {
        return body_value_arm;
    }

    public void setBody_value_arm(int body_value_arm) {
        this.body_value_arm = body_value_arm;
    }

    public int getBody_value_chest() {
        return body_value_chest;
    }

    public void setBody_value_chest(int body_value_chest) {
        this.body_value_chest = body_value_chest;
    }

    public int getBody_value_shoulder() {
        return body_value_shoulder;
    }

    public void setBody_value_shoulder(int body_value_shoulder) {
        this.body_value_shoulder = body_value_shoulder;
    }

    public int getBody_value_back() {
        return body_value_back;
    }

    public void setBody_value_back(int body_value_back) {
        this.body_value_back = body_value_back;
    }

    public int getBody_value_ab() {
        return body_value_ab;
    }

    public void setBody_value_ab(int body_value_ab) {
        this.body_value_ab = body_value_ab;
    }

    public int getBody_value_leg() {
        return body_value_leg;
    }

    public void setBody_value_leg(int body_value_leg) {
        this.body_value_leg = body_value_leg;
    }

    public int getBody_value_hip() {
        return body_value_hip;
    }

    public void setBody_value_hip(int body_value_hip) {
        this.body_value_hip = body_value_hip;
    }

    public int getBody_value_waist() {
        return body_value_waist;
    }

    public void setBody_value_waist(int body_value_waist) {
        this.body_value_waist = body_value_waist;
    }

    public int getMode_value_on() {
        return mode_value_on;
    }

    public void setMode_value_on(int mode_value_on) {
        this.mode_value_on = mode_value_on;
    }

    public int getMode_value_off() {
        return mode_value_off;
    }

    public void setMode_value_off(int mode_value_off) {
        this.mode_value_off = mode_value_off;
    }

    public int getMode_value_frequency() {
        return mode_value_frequency;
    }

    public void setMode_value_frequency(int mode_value_frequency) {
        this.mode_value_frequency = mode_value_frequency;
    }

    public int getMode_value_wide() {
        return mode_value_wide;
    }

    public void setMode_value_wide(int mode_value_wide) {
        this.mode_value_wide = mode_value_wide;
    }

    public int getMode_value_climb() {
        return mode_value_climb;
    }

    public void setMode_value_climb(int mode_value_climb) {
        this.mode_value_climb = mode_value_climb;
    }

    public int getMode_value_dowm() {
        return mode_value_dowm;
    }

    public void setMode_value_dowm(int mode_value_dowm) {
        this.mode_value_dowm = mode_value_dowm;
    }
}
