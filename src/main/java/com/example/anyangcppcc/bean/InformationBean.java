/*
 * Holds one person's profile record as plain fields that Gson maps by field name, with one
 * exception: the JSON key "native" is bound to nativeX. Setters store values exactly as given,
 * while most String getters run StringUtils.isEmpty and return a fixed fallback text in place of
 * an empty value. The getters for dz, id, the timestamps, token, password, sex, avatar, the hide
 * flags and group return the field untouched. toString reads the raw fields rather than the
 * getters, so no fallback text ever appears in its output.
 */
package com.example.anyangcppcc.bean;

import com.example.anyangcppcc.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

public class InformationBean {

    private String dz;
    private int id;
    private String name;
    private String mobile;
    private String phone;
    /**
     * Typed Object, as is deleted_at, so Gson stores whatever the JSON carries there, such as a
     * string, a number or a nested object. Callers must check the runtime type; updated_at, by
     * contrast, is a String.
     */
    private Object created_at;
    private String updated_at;
    private Object deleted_at;
    private String status;
    private String circles;
    private String token;
    private String password;
    private int sex;
    private String party;
    private String birthday;
    private String number;
    private String party_time;
    private String post;
    private String nation;
    /**
     * native is a reserved word in Java, so the field is named nativeX and the annotation binds
     * the JSON key "native" to it. Renaming the Java field keeps the mapping, but editing the
     * annotation value changes which key is read.
     */
    @SerializedName("native")
    private String nativeX;
    private String education;
    private String company;
    private String working;
    private String koji;
    private String avatar;
    private String is_jiguan;
    private String client_id;
    private String pinyin;
    /**
     * When the key is missing from the JSON, Gson leaves this and the other int fields at 0, which
     * looks the same as an explicit 0.
     */
    private int is_hide;
    private int mobile_hide;
    private String identity;
    private String committee;
    private int group;
    private String party_branch;

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Falls back to "XXX", not the "暂无" used elsewhere, whenever StringUtils.isEmpty reports the
     * name empty. The field keeps its stored value, which toString still prints.
     */
    public String getName() {
        if (StringUtils.isEmpty(name)) {
            return "XXX";
        }
        return name;
    }

    /**
     * Stores the argument unchecked, empty or null included. Any fallback is applied only on read,
     * so setName followed by getName need not return the same text.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * A missing mobile comes back as the text "暂无", and no getter exposes the raw field, so code
     * that must detect absence has to compare with that text. mobile_hide is not consulted here,
     * so any hiding is up to the caller.
     */
    public String getMobile() {
        if (StringUtils.isEmpty(mobile)) {
            return "暂无";
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        if (StringUtils.isEmpty(phone)) {
            return "暂无";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Object created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getStatus() {
        if (StringUtils.isEmpty(status)) {
            return "暂无";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCircles() {
        if (StringUtils.isEmpty(circles)) {
            return "暂无";
        }
        return circles;
    }

    public void setCircles(String circles) {
        this.circles = circles;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getParty() {
        if (StringUtils.isEmpty(party)) {
            return "暂无";
        }
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    /**
     * The birthday is a plain string with no parsing. Because an empty value becomes "暂无", any
     * date parsing of this result must cope with that text, and the same holds for getParty_time.
     */
    public String getBirthday() {
        if (StringUtils.isEmpty(birthday)) {
            return "暂无";
        }
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNumber() {
        if (StringUtils.isEmpty(number)) {
            return "暂无";
        }
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getParty_time() {
        if (StringUtils.isEmpty(party_time)) {
            return "暂无";
        }
        return party_time;
    }

    public void setParty_time(String party_time) {
        this.party_time = party_time;
    }

    public String getPost() {
        if (StringUtils.isEmpty(post)) {
            return "暂无";
        }
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getNation() {
        if (StringUtils.isEmpty(nation)) {
            return "暂无";
        }
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNativeX() {
        if (StringUtils.isEmpty(nativeX)) {
            return "暂无";
        }
        return nativeX;
    }

    public void setNativeX(String nativeX) {
        this.nativeX = nativeX;
    }

    public String getEducation() {
        if (StringUtils.isEmpty(education)) {
            return "暂无";
        }
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCompany() {
        if (StringUtils.isEmpty(company)) {
            return "暂无";
        }
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getWorking() {
        if (StringUtils.isEmpty(working)) {
            return "暂无";
        }
        return working;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    public String getKoji() {
        if (StringUtils.isEmpty(koji)) {
            return "暂无";
        }
        return koji;
    }

    public void setKoji(String koji) {
        this.koji = koji;
    }

    /**
     * No fallback here: an empty or null avatar reaches the caller unchanged, unlike the
     * neighbouring text getters.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The fallback here is "否" instead of "暂无", and the value is text, so callers compare strings,
     * unlike the int flags is_hide and mobile_hide.
     */
    public String getIs_jiguan() {
        if (StringUtils.isEmpty(is_jiguan)) {
            return "否";
        }
        return is_jiguan;
    }

    public void setIs_jiguan(String is_jiguan) {
        this.is_jiguan = is_jiguan;
    }

    /**
     * The fallback applies even to this identifier, so code that passes client_id onward gets "暂无"
     * rather than an empty value when none is stored.
     */
    public String getClient_id() {
        if (StringUtils.isEmpty(client_id)) {
            return "暂无";
        }
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * Records whose pinyin is empty all read back as the same "暂无" text, so any sort or grouping
     * keyed on this result puts them together.
     */
    public String getPinyin() {
        if (StringUtils.isEmpty(pinyin)) {
            return "暂无";
        }
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(int is_hide) {
        this.is_hide = is_hide;
    }

    public int getMobile_hide() {
        return mobile_hide;
    }

    public void setMobile_hide(int mobile_hide) {
        this.mobile_hide = mobile_hide;
    }

    public String getIdentity() {
        if (StringUtils.isEmpty(identity)) {
            return "暂无";
        }
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCommittee() {
        if (StringUtils.isEmpty(committee)) {
            return "暂无";
        }
        return committee;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getParty_branch() {
        if (StringUtils.isEmpty(party_branch)) {
            return "暂无";
        }
        return party_branch;
    }

    public void setParty_branch(String party_branch) {
        this.party_branch = party_branch;
    }

    /**
     * Concatenates the raw fields in a fixed order, so empty values print as empty or null, never
     * as a fallback, and the Object timestamps print through their own toString.
     */
    @Override
    public String toString() {
        return "InformationBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", phone='" + phone + '\'' +
                ", created_at=" + created_at +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at=" + deleted_at +
                ", status='" + status + '\'' +
                ", circles='" + circles + '\'' +
                ", token='" + token + '\'' +
                ", password='" + password + '\'' +
                ", sex=" + sex +
                ", party='" + party + '\'' +
                ", birthday='" + birthday + '\'' +
                ", number='" + number + '\'' +
                ", party_time='" + party_time + '\'' +
                ", post='" + post + '\'' +
                ", nation='" + nation + '\'' +
                ", nativeX='" + nativeX + '\'' +
                ", education='" + education + '\'' +
                ", company='" + company + '\'' +
                ", working='" + working + '\'' +
                ", koji='" + koji + '\'' +
                ", avatar='" + avatar + '\'' +
                ", is_jiguan='" + is_jiguan + '\'' +
                ", client_id='" + client_id + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", is_hide=" + is_hide +
                ", mobile_hide=" + mobile_hide +
                ", identity='" + identity + '\'' +
                ", committee='" + committee + '\'' +
                ", group=" + group +
                ", party_branch='" + party_branch + '\'' +
                '}';
    }
}
