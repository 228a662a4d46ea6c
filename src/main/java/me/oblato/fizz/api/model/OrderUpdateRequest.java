package me.oblato.fizz.api.model;

import android.databinding.BaseObservable;

/**
 * A skill application (GET/POST/PUT skill/skill[/{kind}]): cover image, voice sample, intro and
 * certificate, plus the audit status and refusal reason. Binding names: imageUrl = cover,
 * description = intro, info = certificate.
 */
public class OrderUpdateRequest extends BaseObservable {
    int skillId;
    String cover;
    String voice;
    String intro;
    String certificate;
    int status;
    String reason;

    public int getSkillId() { return skillId; }
    public void setSkillId(int skillId) { this.skillId = skillId; }
    public String getCover() { return cover; }
    public String getImageUrl() { return cover; }
    public void setCover(String cover) { this.cover = cover; notifyChange(); }
    public String getVoice() { return voice; }
    public void setVoice(String voice) { this.voice = voice; notifyChange(); }
    public String getIntro() { return intro; }
    public String getDescription() { return intro; }
    public void setDescription(String intro) { this.intro = intro; notifyChange(); }
    public String getCertificate() { return certificate; }
    public String getInfo() { return certificate; }
    public void setCertificate(String certificate) { this.certificate = certificate; notifyChange(); }
    public int getStatus() { return status; }
    public String getReason() { return reason; }
}
