/*
 * Keeps fifteen numbered pairs of observable slots plus a news pair, each pairing a UserApp with a
 * member-id String, and a shared field holding the last user set. The constructor seeds every pair
 * from one freshly built UserApp, so all pairs start out identical. A setUserApp call replaces the
 * user in its own slot and may refresh only the matching id slot, while a setIdMember call changes
 * an id alone. Every write goes through postValue, so it may come from any thread and reaches
 * observers later on the main thread.
 */
package com.quasarix.otoreport;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quasarix.otoreport.library.UserApp;

public class AgenViewModel extends ViewModel {
    /**
     * The user slots are independent of each other: after construction nothing here copies a value
     * from one slot to another.
     */
    private MutableLiveData<UserApp> userApp1 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp2 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp3 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp4 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp5 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp6 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp7 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp8 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp9 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp10 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp11 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp12 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp13 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp14 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userApp15 = new MutableLiveData<>();
    private MutableLiveData<UserApp> userAppNews = new MutableLiveData<>(); // UNTUK NEWS
    /**
     * Each id slot follows the getIdmem value of the same-numbered user slot only as far as the
     * setters below keep it in step; idMember has no number but pairs with userApp1.
     */
    private MutableLiveData<String> idMember = new MutableLiveData<>();
    private MutableLiveData<String> idMember2 = new MutableLiveData<>();
    private MutableLiveData<String> idMember3 = new MutableLiveData<>();
    private MutableLiveData<String> idMember4 = new MutableLiveData<>();
    private MutableLiveData<String> idMember5 = new MutableLiveData<>();
    private MutableLiveData<String> idMember6 = new MutableLiveData<>();
    private MutableLiveData<String> idMember7 = new MutableLiveData<>();
    private MutableLiveData<String> idMember8 = new MutableLiveData<>();
    private MutableLiveData<String> idMember9 = new MutableLiveData<>();
    private MutableLiveData<String> idMember10 = new MutableLiveData<>();
    private MutableLiveData<String> idMember11 = new MutableLiveData<>();
    private MutableLiveData<String> idMember12 = new MutableLiveData<>();
    private MutableLiveData<String> idMember13 = new MutableLiveData<>();
    private MutableLiveData<String> idMember14 = new MutableLiveData<>();
    private MutableLiveData<String> idMember15 = new MutableLiveData<>();
    private MutableLiveData<String> idMemberNews = new MutableLiveData<>(); // UNTUK NEWS
    /**
     * Package-visible and shared by all slots: it holds whichever UserApp reached any setUserApp
     * method last, or the constructor's default, not the user of one particular slot.
     */
    UserApp user;
    public AgenViewModel() {
        // One instance is created and assigned to user inside the call, and that same reference is
        // posted to every user slot, so a change made to the object through one slot shows through
        // all of them until a slot receives a new user.
        userApp1.postValue(user = new UserApp());
        userApp2.postValue(user);
        userApp3.postValue(user);
        userApp4.postValue(user);
        userApp5.postValue(user);
        userApp6.postValue(user);
        userApp7.postValue(user);
        userApp8.postValue(user);
        userApp9.postValue(user);
        userApp10.postValue(user);
        userApp11.postValue(user);
        userApp12.postValue(user);
        userApp13.postValue(user);
        userApp14.postValue(user);
        userApp15.postValue(user);
        userAppNews.postValue(user);
        // postValue does not store the value at once, so until the main thread runs the posted
        // task, getValue on these slots returns null, which the setters treat as no id yet. If
        // getIdmem returns null here, the id slots stay null through every later setUserApp call
        // and change only through the setIdMember methods.
        idMember.postValue(user.getIdmem());
        idMember2.postValue(user.getIdmem());
        idMember3.postValue(user.getIdmem());
        idMember4.postValue(user.getIdmem());
        idMember5.postValue(user.getIdmem());
        idMember6.postValue(user.getIdmem());
        idMember7.postValue(user.getIdmem());
        idMember8.postValue(user.getIdmem());
        idMember9.postValue(user.getIdmem());
        idMember10.postValue(user.getIdmem());
        idMember11.postValue(user.getIdmem());
        idMember12.postValue(user.getIdmem());
        idMember13.postValue(user.getIdmem());
        idMember14.postValue(user.getIdmem());
        idMember15.postValue(user.getIdmem());
        idMemberNews.postValue(user.getIdmem());
    }
    /**
     * The getters hand out the MutableLiveData itself, so a caller can observe it or write to it
     * directly, outside the id syncing done by the setters.
     */
    public MutableLiveData<UserApp> getUserApp1() {
        return userApp1;
    }
    public MutableLiveData<UserApp> getUserApp2() {
        return userApp2;
    }
    public MutableLiveData<UserApp> getUserApp3() {
        return userApp3;
    }
    public MutableLiveData<UserApp> getUserApp4() {
        return userApp4;
    }
    public MutableLiveData<UserApp> getUserApp5() {
        return userApp5;
    }
    public MutableLiveData<UserApp> getUserApp6() {
        return userApp6;
    }
    public MutableLiveData<UserApp> getUserApp7() {
        return userApp7;
    }
    public MutableLiveData<UserApp> getUserApp8() {
        return userApp8;
    }
    public MutableLiveData<UserApp> getUserApp9() {
        return userApp9;
    }
    public MutableLiveData<UserApp> getUserApp10() {
        return userApp10;
    }
    public MutableLiveData<UserApp> getUserApp11() {
        return userApp11;
    }
    public MutableLiveData<UserApp> getUserApp12() {
        return userApp12;
    }
    public MutableLiveData<UserApp> getUserApp13() {
        return userApp13;
    }
    public MutableLiveData<UserApp> getUserApp14() {
        return userApp14;
    }
    public MutableLiveData<UserApp> getUserApp15() {
        return userApp15;
    }
    public MutableLiveData<UserApp> getUserAppNews() {
        return userAppNews;
    }
    /**
     * Posts user to slot 1 and keeps idMember in step. The id is re-posted only when the slot
     * already holds a non-null id that differs: a current id "A" and a user whose getIdmem is "B"
     * posts "B", while "A" against "A" posts nothing. user must be non-null whenever idMember
     * holds a value, because getIdmem is called on it.
     */
    public void setUserApp1(UserApp user) {
        // A null value, whether never set or not yet delivered from an earlier postValue, skips
        // the id update entirely, so the id is not filled in from the user here.
        if (idMember.getValue() != null) {
            // equals is called on the stored id, so a user whose getIdmem returns null still takes
            // this branch and posts null as the new id.
            if (!idMember.getValue().equals(user.getIdmem()))
                idMember.postValue(user.getIdmem());
        }
        // Overwrites the shared field whichever slot is being set, so after setUserApp1 and then
        // setUserApp2 it holds the second user.
        this.user = user;
        userApp1.postValue(user);
    }
    /**
     * Same check-then-post as setUserApp1, applied to idMember2 and userApp2.
     */
    public void setUserApp2(UserApp user) {
        if (idMember2.getValue() != null) {
            if (!idMember2.getValue().equals(user.getIdmem())) idMember2.postValue(user.getIdmem());
        }
        this.user = user;
        userApp2.postValue(user);
    }
    /**
     * Slot 3: the id moves only when idMember3 already holds a different non-null value.
     */
    public void setUserApp3(UserApp user) {
        if (idMember3.getValue() != null) {
            if (!idMember3.getValue().equals(user.getIdmem())) {
                idMember3.postValue(user.getIdmem());
            }
        }
        this.user = user;
        userApp3.postValue(user);
    }
    /**
     * Slot 4: also replaces the shared user field, whatever slot was set before.
     */
    public void setUserApp4(UserApp user) {
        if (idMember4.getValue() != null) {
            if (!idMember4.getValue().equals(user.getIdmem())) idMember4.postValue(user.getIdmem());
        }
        this.user = user;
        userApp4.postValue(user);
    }
    /**
     * Slot 5: user must be non-null once idMember5 has a value.
     */
    public void setUserApp5(UserApp user) {
        if (idMember5.getValue() != null) {
            if (!idMember5.getValue().equals(user.getIdmem())) idMember5.postValue(user.getIdmem());
        }
        this.user = user;
        userApp5.postValue(user);
    }
    /**
     * Slot 6: an equal id posts nothing, so observers of idMember6 get no repeated value.
     */
    public void setUserApp6(UserApp user) {
        if (idMember6.getValue() != null) {
            if (!idMember6.getValue().equals(user.getIdmem())) idMember6.postValue(user.getIdmem());
        }
        this.user = user;
        userApp6.postValue(user);
    }
    /**
     * Slot 7: same rule as setUserApp1, on idMember7 and userApp7.
     */
    public void setUserApp7(UserApp user) {
        if (idMember7.getValue() != null) {
            if (!idMember7.getValue().equals(user.getIdmem())) idMember7.postValue(user.getIdmem());
        }
        this.user = user;
        userApp7.postValue(user);
    }
    /**
     * Slot 8: a null idMember8 leaves the id unset even though userApp8 changes.
     */
    public void setUserApp8(UserApp user) {
        if (idMember8.getValue() != null) {
            if (!idMember8.getValue().equals(user.getIdmem())) idMember8.postValue(user.getIdmem());
        }
        this.user = user;
        userApp8.postValue(user);
    }
    /**
     * Slot 9: same rule as setUserApp1, on idMember9 and userApp9.
     */
    public void setUserApp9(UserApp user) {
        if (idMember9.getValue() != null) {
            if (!idMember9.getValue().equals(user.getIdmem())) idMember9.postValue(user.getIdmem());
        }
        this.user = user;
        userApp9.postValue(user);
    }
    /**
     * Slot 10: same rule as setUserApp1, on idMember10 and userApp10.
     */
    public void setUserApp10(UserApp user) {
        if (idMember10.getValue() != null) {
            if (!idMember10.getValue().equals(user.getIdmem())) idMember10.postValue(user.getIdmem());
        }
        this.user = user;
        userApp10.postValue(user);
    }
    /**
     * Slot 11: same rule as setUserApp1, on idMember11 and userApp11.
     */
    public void setUserApp11(UserApp user) {
        if (idMember11.getValue() != null) {
            if (!idMember11.getValue().equals(user.getIdmem())) idMember11.postValue(user.getIdmem());
        }
        this.user = user;
        userApp11.postValue(user);
    }
    /**
     * Slot 12: same rule as setUserApp1, on idMember12 and userApp12.
     */
    public void setUserApp12(UserApp user) {
        if (idMember12.getValue() != null) {
            if (!idMember12.getValue().equals(user.getIdmem())) idMember12.postValue(user.getIdmem());
        }
        this.user = user;
        userApp12.postValue(user);
    }
    /**
     * Slot 13: same rule as setUserApp1, on idMember13 and userApp13.
     */
    public void setUserApp13(UserApp user) {
        if (idMember13.getValue() != null) {
            if (!idMember13.getValue().equals(user.getIdmem())) idMember13.postValue(user.getIdmem());
        }
        this.user = user;
        userApp13.postValue(user);
    }
    /**
     * Slot 14: same rule as setUserApp1, on idMember14 and userApp14.
     */
    public void setUserApp14(UserApp user) {
        if (idMember14.getValue() != null) {
            if (!idMember14.getValue().equals(user.getIdmem())) idMember14.postValue(user.getIdmem());
        }
        this.user = user;
        userApp14.postValue(user);
    }
    /**
     * Slot 15: same rule as setUserApp1, on idMember15 and userApp15.
     */
    public void setUserApp15(UserApp user) {
        if (idMember15.getValue() != null) {
            if (!idMember15.getValue().equals(user.getIdmem())) idMember15.postValue(user.getIdmem());
        }
        this.user = user;
        userApp15.postValue(user);
    }
    /**
     * idMemberNews is private and written only here and in the constructor, so unlike the numbered
     * ids it changes only together with a new news user.
     */
    public void setUserAppNews(UserApp user) {
        if (idMemberNews.getValue() != null) {
            if (!idMemberNews.getValue().equals(user.getIdmem())) idMemberNews.postValue(user.getIdmem());
        }
        this.user = user;
        userAppNews.postValue(user);
    }
    /**
     * Named with a 1 but returns the unnumbered idMember field, the id that setUserApp1 keeps in
     * step.
     */
    public MutableLiveData<String> getIdMember1() {
        return idMember;
    }
    /**
     * Posts the id alone: userApp1 keeps its current user, so the slot-1 pair can disagree until
     * the next setUserApp1, which replaces this id whenever it differs from that user's getIdmem.
     * Posting null here stops that syncing until a non-null id is posted again.
     */
    public void setIdMember1(String id) {
        idMember.postValue(id);
    }
    public MutableLiveData<String> getIdMember2() {
        return idMember2;
    }
    /**
     * Changes idMember2 without touching userApp2.
     */
    public void setIdMember2(String id) {
        idMember2.postValue(id);
    }
    public MutableLiveData<String> getIdMember3() {
        return idMember3;
    }
    /**
     * Changes idMember3 without touching userApp3.
     */
    public void setIdMember3(String id) {
        idMember3.postValue(id);
    }
    public MutableLiveData<String> getIdMember4() {
        return idMember4;
    }
    /**
     * Changes idMember4 without touching userApp4.
     */
    public void setIdMember4(String id) {
        idMember4.postValue(id);
    }
    public MutableLiveData<String> getIdMember5() {
        return idMember5;
    }
    /**
     * Changes idMember5 without touching userApp5.
     */
    public void setIdMember5(String id) {
        idMember5.postValue(id);
    }
    public MutableLiveData<String> getIdMember6() {
        return idMember6;
    }
    /**
     * Changes idMember6 without touching userApp6.
     */
    public void setIdMember6(String id) {
        idMember6.postValue(id);
    }
    public MutableLiveData<String> getIdMember7() {
        return idMember7;
    }
    /**
     * Changes idMember7 without touching userApp7.
     */
    public void setIdMember7(String id) {
        idMember7.postValue(id);
    }
    public MutableLiveData<String> getIdMember8() {
        return idMember8;
    }
    /**
     * Changes idMember8 without touching userApp8.
     */
    public void setIdMember8(String id) {
        idMember8.postValue(id);
    }
    public MutableLiveData<String> getIdMember9() {
        return idMember9;
    }
    /**
     * Changes idMember9 without touching userApp9.
     */
    public void setIdMember9(String id) {
        idMember9.postValue(id);
    }
    public MutableLiveData<String> getIdMember10() {
        return idMember10;
    }
    /**
     * Changes idMember10 without touching userApp10.
     */
    public void setIdMember10(String id) {
        idMember10.postValue(id);
    }
    public MutableLiveData<String> getIdMember11() {
        return idMember11;
    }
    /**
     * Changes idMember11 without touching userApp11.
     */
    public void setIdMember11(String id) {
        idMember11.postValue(id);
    }
    public MutableLiveData<String> getIdMember12() {
        return idMember12;
    }
    /**
     * Changes idMember12 without touching userApp12.
     */
    public void setIdMember12(String id) {
        idMember12.postValue(id);
    }
    public MutableLiveData<String> getIdMember13() {
        return idMember13;
    }
    /**
     * Changes idMember13 without touching userApp13.
     */
    public void setIdMember13(String id) {
        idMember13.postValue(id);
    }
    public MutableLiveData<String> getIdMember14() {
        return idMember14;
    }
    /**
     * Changes idMember14 without touching userApp14.
     */
    public void setIdMember14(String id) {
        idMember14.postValue(id);
    }
    public MutableLiveData<String> getIdMember15() {
        return idMember15;
    }
    /**
     * As with the other id setters, a null id here turns off id syncing in setUserApp15 until a
     * non-null id is posted again.
     */
    public void setIdMember15(String id) {
        idMember15.postValue(id);
    }
}
