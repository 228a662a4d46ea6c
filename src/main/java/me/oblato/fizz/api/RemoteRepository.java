/*
 * Exposes skill and server endpoints of ApiService to callers. Every method makes exactly one
 * ApiService call and applies IoMainTransformer.create() to the result. Lists such as skill ids
 * and labels are turned into JSON strings with the injected Gson before they are sent.
 */
package me.oblato.fizz.api;

import android.content.Context;

import com.google.gson.Gson;

import io.a.b_2;
import io.a.i_2;

import java.util.List;

import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.OrderDetail;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.api.model.OrderUpdateRequest;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.IoMainTransformer;

public class RemoteRepository {

  private ApiService api;
  private Context context;
  private Gson gson;

  public RemoteRepository(ApiService api, Context context, Gson gson) {
    this.api = api;
    this.context = context;
    this.gson = gson;
  }

  public b_2 updateSkillApplication(int orderId, OrderUpdateRequest model) {
    // The argument order for updateSkillInfo differs from createSkill below.
    return api.updateSkillInfo(orderId, model.getVoice(),
        model.getIntro(), model.getCertificate(), model.getCover())
        .a(IoMainTransformer.create());
  }

  public b_2 saveSkillOrder(List<Integer> ids) {
    // The ids are sent as a JSON array string in list order, so [3,1,2] is sent as "[3,1,2]".
    return api.updateSkillOrder(gson.toJson(ids)).a(IoMainTransformer.create());
  }

  public b_2 updateSkillSetting(OrderRequest model) {
    // Here the labels are serialized to JSON.
    return api.updateSkill(model.getId(), model.getPrice(),
        gson.toJson(model.getLabels()), model.isEnabled(), model.getDiscount())
        .a(IoMainTransformer.create());
  }

  public b_2 submitSkillApplication(OrderUpdateRequest model) {
    // The arguments are positional, so reordering them here would send fields to the wrong
    // parameters.
    return api.createSkill(model.getSkillId(), model.getCover(), model.getVoice(),
        model.getCertificate(), model.getIntro())
        .a(IoMainTransformer.create());
  }

  public i_2<List<OrderSummary>> getCategories() {
    return api.getSkillInfo().a(IoMainTransformer.create());
  }

  public i_2<OrderDetail> fetchSkillDetail(int orderId) {
    return api.getServer(orderId).a(IoMainTransformer.create());
  }

  public i_2<List<OrderListItem>> getSkills(int page, int pageSize, int status, int role) {
    return api.getServers(page, pageSize, status, role).a(IoMainTransformer.create());
  }

  public i_2<MainServer> getUserInfo(String servantId) {
    return api.getMainServer(servantId).a(IoMainTransformer.create());
  }

  public i_2<List<OrderRequest>> fetchSkillStates() {
    return api.getSkills().a(IoMainTransformer.create());
  }

  public i_2<OrderUpdateRequest> fetchSkillApplication(int orderId) {
    return api.getSkill(orderId).a(IoMainTransformer.create());
  }

  public i_2<List<OrderRequest>> getSkillSettings() {
    // Status 1 is fixed here, so only skills with that status are returned.
    return api.getSkillsByStatus(1).a(IoMainTransformer.create());
  }
}
