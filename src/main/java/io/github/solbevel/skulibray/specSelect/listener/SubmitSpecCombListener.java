/*
 * Callback for a submitted choice, passing the quantity, the chosen SKU entry, a rule id and the
 * selected attribute members.
 */
package io.github.solbevel.skulibray.specSelect.listener;

import io.github.solbevel.skulibray.specSelect.bean.SpecBean;
import io.github.solbevel.skulibray.specSelect.sku.ProductModel;

import java.util.List;

public interface SubmitSpecCombListener {
    void onSubmit(int quantity, SpecBean.SkuListBean skuListBean,
                  int selectRuleId, List<ProductModel.AttributesEntity.AttributeMembersEntity> selectSpecNameValues);
}
